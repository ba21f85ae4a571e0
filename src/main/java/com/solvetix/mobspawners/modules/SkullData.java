/*
 * Builds a fixed lookup table, once, when the class is initialized. Each upper-case entity type
 * name maps to the head item to show for it: a Bukkit Material, a profile id string and a texture
 * string. The static block fills the public map by calling the private constructor once per key,
 * so every SkullData instance comes from that block. Callers read an entry with info.get(name) and
 * then its three getters, and nothing here changes an entry after it is built. Entries whose
 * material is a built-in head or skull carry an empty profile id, and all but one of them also
 * carry an empty texture.
 */
package com.solvetix.mobspawners.modules;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Acts as a read-only record in practice: the three fields are set only in the constructor and
 * exposed only through getters. An entry fetched from the map therefore reads the same for the
 * whole run, even though the fields are not declared final.
 */
public class SkullData
{
    /**
     * The item type to create. It is PLAYER_HEAD for 58 of the 64 entries; the other six use one
     * of CREEPER_HEAD, DRAGON_HEAD, ZOMBIE_HEAD, SKELETON_SKULL or WITHER_SKELETON_SKULL.
     */
    private Material material;
    /**
     * Profile id text in hyphenated 8-4-4-4-12 hex form for every PLAYER_HEAD entry, and empty for
     * every entry built with another material.
     */
    private String uuid;
    /**
     * Stored exactly as written in the table and never decoded, trimmed or checked here. It is
     * empty for five of the six non-PLAYER_HEAD entries; CREEPER is the one that still carries a
     * texture.
     */
    private String texture;

    /**
     * Private, so only the static block below can create entries. Arguments are stored as given
     * with no null or format checks, so a malformed string shows up only where a caller uses it.
     */
    private SkullData(Material material, String uuid, String texture)
    {
        this.material = material;
        this.uuid = uuid;
        this.texture = texture;
    }
    /**
     * Getters hand back the stored references directly. Material is an enum and String is
     * immutable, so a caller cannot alter an entry through what these methods return.
     */
    public Material getMaterial() { return material; }
    /**
     * Returns raw text, not a java.util.UUID, so callers that need a UUID object must parse it
     * themselves. That text is empty for the six non-PLAYER_HEAD entries, so check the material or
     * the length before parsing.
     */
    public String getUUID() { return uuid; }
    /**
     * Returns the texture text unchanged. An empty result means the table holds no texture for
     * that key, as for ZOMBIE, SKELETON or ENDER_DRAGON.
     */
    public String getTexture() { return texture; }

    // Head material, profile UUID and base64 skin texture, keyed by entity type name
    public static Map<String, SkullData> info;
    /**
     * Runs once, when the JVM initializes the class, and finishes before any other code can read
     * info. If a Material constant named below does not exist in the running server's Bukkit API,
     * initialization fails and the class cannot be used. The map sits in a public, non-final
     * field, so other code can add, remove or replace entries, or swap the whole map, and HashMap
     * gives no protection against concurrent writers.
     */
    static
    {
        // Keys match exactly and case-sensitively, so a lookup must use the upper-case,
        // underscore-separated form, such as CAVE_SPIDER. Any unlisted name makes info.get return
        // null, and callers have to handle that before calling a getter.
        info = new HashMap<>();

        // Each put adds one key. Every key in this block appears once, so none overwrites another.
        // A repeated key added later would silently replace the earlier entry, because HashMap.put
        // keeps the last value stored for a key.
        info.put("BAT", new SkullData(
                Material.PLAYER_HEAD,
                "e2d4c388-42d5-4a96-b4c9-623df7f5e026",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGNmMWIzYjNmNTM5ZDJmNjNjMTcyZTk0Y2FjZmFhMzkxZThiMzg1Y2RkNjMzZjNiOTkxYzc0ZTQ0YjI4In19fQ=="
        ));

        // Every entry follows one pattern: key, material, profile id, then texture, all passed
        // positionally. Swapping the last two arguments still compiles but stores the id as the
        // texture, and nothing here would detect it.
        info.put("BEE", new SkullData(
                Material.PLAYER_HEAD,
                "aa0f9341-e723-435c-b986-5ccbf0a6ad5e",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNTE2MmRkMGI5ZjY1YjU4YTFlNzBmODFkOGUwM2U4ZmY2YzUzZTRlOTg1YmRiZTAxODY1NThkOGE2OWE4MTE4OSJ9fX0="
        ));

        // Texture strings differ in length because they are stored verbatim. A replacement must be
        // copied intact, including any trailing '=' padding, since the table applies no
        // normalization.
        info.put("BLAZE", new SkullData(
                Material.PLAYER_HEAD,
                "cde3db4d-28a9-e93f-da4e-5b1c27d4e8eb",
                "eyJ0aW1lc3RhbXAiOjE1MDgyOTcwNzI0MTksInByb2ZpbGVJZCI6IjRjMzhlZDExNTk2YTRmZDRhYjFkMjZmMzg2YzFjYmFjIiwicHJvZmlsZU5hbWUiOiJNSEZfQmxhemUiLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYjc4ZWYyZTRjZjJjNDFhMmQxNGJmZGU5Y2FmZjEwMjE5ZjViMWJmNWIzNWE0OWViNTFjNjQ2Nzg4MmNiNWYwIn19fQ=="
        ));

        // Multiword names use underscores, the same form as Bukkit's EntityType constant names, so
        // CAVE_SPIDER matches EntityType.CAVE_SPIDER.name() character for character.
        info.put("CAVE_SPIDER", new SkullData(
                Material.PLAYER_HEAD,
                "027ea63f-0a45-1f51-69bb-336aebeab7e5",
                "eyJ0aW1lc3RhbXAiOjE1MDgyOTk4MjI5MTgsInByb2ZpbGVJZCI6ImNhYjI4NzcxZjBjZDRmZTdiMTI5MDJjNjllYmE3OWE1IiwicHJvZmlsZU5hbWUiOiJNSEZfQ2F2ZVNwaWRlciIsInRleHR1cmVzIjp7IlNLSU4iOnsidXJsIjoiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS80MTY0NWRmZDc3ZDA5OTIzMTA3YjM0OTZlOTRlZWI1YzMwMzI5Zjk3ZWZjOTZlZDc2ZTIyNmU5ODIyNCJ9fX0="
        ));

        info.put("CHICKEN", new SkullData(
                Material.PLAYER_HEAD,
                "2e7f9b30-5e22-7d2c-b3be-8d8755360532",
                "eyJ0aW1lc3RhbXAiOjE1MDgyOTk4NjkzNDgsInByb2ZpbGVJZCI6IjkyZGVhZmE5NDMwNzQyZDliMDAzODg2MDE1OThkNmMwIiwicHJvZmlsZU5hbWUiOiJNSEZfQ2hpY2tlbiIsInRleHR1cmVzIjp7IlNLSU4iOnsidXJsIjoiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS8xNjM4NDY5YTU5OWNlZWY3MjA3NTM3NjAzMjQ4YTlhYjExZmY1OTFmZDM3OGJlYTQ3MzViMzQ2YTdmYWU4OTMifX19"
        ));

        // CAT comes after CHICKEN, out of alphabetical order. This has no effect: a HashMap keeps
        // no insertion order, and iterating info yields keys in an unspecified order whatever the
        // order of these puts.
        info.put("CAT", new SkullData(
                Material.PLAYER_HEAD,
                "024560fb-84a5-40cf-b6a1-c8f9d9db2fe9",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMzQwMDk3MjcxYmI2ODBmZTk4MWU4NTllOGJhOTNmZWEyOGI4MTNiMTA0MmJkMjc3ZWEzMzI5YmVjNDkzZWVmMyJ9fX0="
        ));

        info.put("COD", new SkullData(
                Material.PLAYER_HEAD,
                "d6d4c744-06b4-4a8a-bc7a-bdb0770bb1cf",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzg5MmQ3ZGQ2YWFkZjM1Zjg2ZGEyN2ZiNjNkYTRlZGRhMjExZGY5NmQyODI5ZjY5MTQ2MmE0ZmIxY2FiMCJ9fX0="
        ));

        info.put("COW", new SkullData(
                Material.PLAYER_HEAD,
                "f843dbf8-4ba6-0ce5-6eb1-5811f166cf0e",
                "eyJ0aW1lc3RhbXAiOjE1MDgyOTk5MDQzNDYsInByb2ZpbGVJZCI6ImYxNTliMjc0YzIyZTQzNDBiN2MxNTJhYmRlMTQ3NzEzIiwicHJvZmlsZU5hbWUiOiJNSEZfQ293IiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzVkNmM2ZWRhOTQyZjdmNWY3MWMzMTYxYzczMDZmNGFlZDMwN2Q4Mjg5NWY5ZDJiMDdhYjQ1MjU3MThlZGM1In19fQ=="
        ));

        // This is the only mixed entry: a built-in CREEPER_HEAD material with an empty profile id
        // but a non-empty texture. Code that branches on the material and code that branches on
        // whether the texture is empty will therefore treat this key differently.
        info.put("CREEPER", new SkullData(
                Material.CREEPER_HEAD,
                "",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGU5Njg4Yjk1MGQ4ODBiNTViN2FhMmNmY2Q3NmU1YTBmYTk0YWFjNmQxNmY3OGU4MzNmNzQ0M2VhMjlmZWQzIn19fQ=="
        ));

        info.put("DOLPHIN", new SkullData(
                Material.PLAYER_HEAD,
                "8b7ccd6d-36de-47e0-8d5a-6f6799c6feb8",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGU5Njg4Yjk1MGQ4ODBiNTViN2FhMmNmY2Q3NmU1YTBmYTk0YWFjNmQxNmY3OGU4MzNmNzQ0M2VhMjlmZWQzIn19fQ=="
        ));

        info.put("DONKEY", new SkullData(
                Material.PLAYER_HEAD,
                "1139f336-6575-4e51-a762-3baebb4dd2d0",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZGZiNmMzYzA1MmNmNzg3ZDIzNmEyOTE1ZjgwNzJiNzdjNTQ3NDk3NzE1ZDFkMmY4Y2JjOWQyNDFkODhhIn19fQ=="
        ));

        info.put("DROWNED", new SkullData(
                Material.PLAYER_HEAD,
                "2f169660-61be-46bd-acb5-1abef9fe5731",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzNmN2NjZjYxZGJjM2Y5ZmU5YTYzMzNjZGUwYzBlMTQzOTllYjJlZWE3MWQzNGNmMjIzYjNhY2UyMjA1MSJ9fX0="
        ));

        info.put("ELDER_GUARDIAN", new SkullData(
                Material.PLAYER_HEAD,
                "f2e933a7-614f-44e0-bf18-289b102104ab",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMWM3OTc0ODJhMTRiZmNiODc3MjU3Y2IyY2ZmMWI2ZTZhOGI4NDEzMzM2ZmZiNGMyOWE2MTM5Mjc4YjQzNmIifX19"
        ));

        // Both strings are empty, so the DRAGON_HEAD material is the only data this entry
        // supplies.
        info.put("ENDER_DRAGON", new SkullData(
                Material.DRAGON_HEAD,
                "",
                ""
        ));

        // ENDERMAN and ENDERMITE share a prefix but are separate exact-match keys, each with its
        // own id and texture. A lookup never falls back from one to the other.
        info.put("ENDERMAN", new SkullData(
                Material.PLAYER_HEAD,
                "c10c414c-e6f2-5859-4fe3-b62aa12ac2f1",
                "eyJ0aW1lc3RhbXAiOjE1MDgyOTk5NDEzNTksInByb2ZpbGVJZCI6IjQwZmZiMzcyMTJmNjQ2NzhiM2YyMjE3NmJmNTZkZDRiIiwicHJvZmlsZU5hbWUiOiJNSEZfRW5kZXJtYW4iLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2E1OWJiMGE3YTMyOTY1YjNkOTBkOGVhZmE4OTlkMTgzNWY0MjQ1MDllYWRkNGU2YjcwOWFkYTUwYjljZiJ9fX0="
        ));

        info.put("ENDERMITE", new SkullData(
                Material.PLAYER_HEAD,
                "33c425bb-a294-4e01-9b5b-a8ad652bb5cf",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODRhYWZmYTRjMDllMmVhZmI4NWQzNTIyMTIyZGIwYWE0NTg3NGJlYTRlM2Y1ZTc1NjZiNGQxNjZjN2RmOCJ9fX0="
        ));

        info.put("EVOKER", new SkullData(
                Material.PLAYER_HEAD,
                "36ee7e5b-c092-48ad-9673-2a73b0a44b4f",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTAwZDNmZmYxNmMyZGNhNTliOWM1OGYwOTY1MjVjODY5NzExNjZkYmFlMTMzYjFiMDUwZTVlZTcxNjQ0MyJ9fX0="
        ));

        info.put("FOX", new SkullData(
                Material.PLAYER_HEAD,
                "1dc47af4-b4c2-4780-a932-5d3e6bd6a406",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMjRhMDM0NzQzNjQzNGViMTNkNTM3YjllYjZiNDViNmVmNGM1YTc4Zjg2ZTkxODYzZWY2MWQyYjhhNTNiODIifX19"
        ));

        info.put("GHAST", new SkullData(
                Material.PLAYER_HEAD,
                "194c5331-252f-8e88-a622-3ef9bd9b58c8",
                "eyJ0aW1lc3RhbXAiOjE1MDgyOTk5Nzc0NjQsInByb2ZpbGVJZCI6IjA2MzA4NWE2Nzk3ZjQ3ODViZTFhMjFjZDc1ODBmNzUyIiwicHJvZmlsZU5hbWUiOiJNSEZfR2hhc3QiLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGI2YTcyMTM4ZDY5ZmJiZDJmZWEzZmEyNTFjYWJkODcxNTJlNGYxYzk3ZTVmOTg2YmY2ODU1NzFkYjNjYzAifX19"
        ));

        // GIANT reuses ZOMBIE_HEAD with both strings empty, exactly as the ZOMBIE entry does. The
        // two keys therefore return equal data, though each put builds its own SkullData object.
        info.put("GIANT", new SkullData(
                Material.ZOMBIE_HEAD,
                "",
                ""
        ));

        info.put("GUARDIAN", new SkullData(
                Material.PLAYER_HEAD,
                "e57e58c0-bb9c-4cb0-a0a2-c137dfc91164",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZGZiNjc1Y2I1YTdlM2ZkMjVlMjlkYTgyNThmMjRmYzAyMGIzZmE5NTAzNjJiOGJjOGViMjUyZTU2ZTc0In19fQ=="
        ));

        info.put("HORSE", new SkullData(
                Material.PLAYER_HEAD,
                "39023647-b293-4555-8b0f-b55157417a1a",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNjE5MDI4OTgzMDg3MzBjNDc0NzI5OWNiNWE1ZGE5YzI1ODM4YjFkMDU5ZmU0NmZjMzY4OTZmZWU2NjI3MjkifX19"
        ));

        info.put("HUSK", new SkullData(
                Material.PLAYER_HEAD,
                "2e387bc6-774b-4fda-ba22-eb54a26dfd9e",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzc3MDY4MWQxYTI1NWZiNGY3NTQ3OTNhYTA1NWIyMjA0NDFjZGFiOWUxMTQxZGZhNTIzN2I0OTkzMWQ5YjkxYyJ9fX0="
        ));

        info.put("ILLUSIONER", new SkullData(
                Material.PLAYER_HEAD,
                "c215c63f-2d9c-36e6-d299-063e6da258f2",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDI0NzE3MTEsInByb2ZpbGVJZCI6ImVjNjg2OGExMGE4YTQzNjFiYjA4MTFhYzMxMTZlY2NhIiwicHJvZmlsZU5hbWUiOiJpbGx1c2lvbl9pbGxhZ2VyIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2MyNjlhOWRhYmU0ZjlmZDZiNGQ3NGI3Y2Q5YzdlZTZiMjRkODc1NDliNWFjYWJiZWIzNmNkNzU2Y2MzNzMifX19"
        ));

        info.put("IRON_GOLEM", new SkullData(
                Material.PLAYER_HEAD,
                "57f4f852-1e7c-3732-800c-774ee4be8536",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAzODEzMzksInByb2ZpbGVJZCI6Ijc1N2Y5MGIyMjM0NDRiOGQ4ZGFjODI0MjMyZTJjZWNlIiwicHJvZmlsZU5hbWUiOiJNSEZfR29sZW0iLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODkwOTFkNzllYTBmNTllZjdlZjk0ZDdiYmE2ZTVmMTdmMmY3ZDQ1NzJjNDRmOTBmNzZjNDgxOWE3MTQifX19"
        ));

        info.put("LLAMA", new SkullData(
                Material.PLAYER_HEAD,
                "60d7893f-b634-48b8-8d6e-f07fa14f5115",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODAyNzdlNmIzZDlmNzgxOWVmYzdkYTRiNDI3NDVmN2FiOWE2M2JhOGYzNmQ2Yjg0YTdhMjUwYzZkMWEzNThlYiJ9fX0="
        ));

        info.put("MAGMA_CUBE", new SkullData(
                Material.PLAYER_HEAD,
                "cc307187-a665-ed46-d998-4319d003733f",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAwMjQ5NjcsInByb2ZpbGVJZCI6IjA5NzJiZGQxNGI4NjQ5ZmI5ZWNjYTM1M2Y4NDkxYTUxIiwicHJvZmlsZU5hbWUiOiJNSEZfTGF2YVNsaW1lIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzM4OTU3ZDUwMjNjOTM3YzRjNDFhYTI0MTJkNDM0MTBiZGEyM2NmNzlhOWY2YWIzNmI3NmZlZjJkN2M0MjkifX19"
        ));

        info.put("MULE", new SkullData(
                Material.PLAYER_HEAD,
                "1fd5db60-329f-4dcd-9e8d-7d4adc68ff29",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTA0ODZhNzQyZTdkZGEwYmFlNjFjZTJmNTVmYTEzNTI3ZjFjM2IzMzRjNTdjMDM0YmI0Y2YxMzJmYjVmNWYifX19"
        ));

        // There is no alias entry anywhere in the table. A name spelled differently from this key,
        // or from any other, misses and gets null rather than a near match.
        info.put("MUSHROOM_COW", new SkullData(
                Material.PLAYER_HEAD,
                "559ff24c-cdb9-ff19-0a10-16af5784d620",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAwNzA0NjksInByb2ZpbGVJZCI6ImE0NjgxN2Q2NzNjNTRmM2ZiNzEyYWY2YjNmZjQ3Yjk2IiwicHJvZmlsZU5hbWUiOiJNSEZfTXVzaHJvb21Db3ciLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDBiYzYxYjk3NTdhN2I4M2UwM2NkMjUwN2EyMTU3OTEzYzJjZjAxNmU3YzA5NmE0ZDZjZjFmZTFiOGRiIn19fQ=="
        ));

        info.put("OCELOT", new SkullData(
                Material.PLAYER_HEAD,
                "664dd492-3fcd-443b-9e61-4c7ebd9e4e10",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNTY1N2NkNWMyOTg5ZmY5NzU3MGZlYzRkZGNkYzY5MjZhNjhhMzM5MzI1MGMxYmUxZjBiMTE0YTFkYjEifX19"
        ));

        info.put("PANDA", new SkullData(
                Material.PLAYER_HEAD,
                "bf7435c9-b7eb-49e9-8887-60697f8081b9",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZGNhMDk2ZWVhNTA2MzAxYmVhNmQ0YjE3ZWUxNjA1NjI1YTZmNTA4MmM3MWY3NGE2MzljYzk0MDQzOWY0NzE2NiJ9fX0="
        ));

        info.put("PARROT", new SkullData(
                Material.PLAYER_HEAD,
                "0bd02c77-cd3f-4bf4-9d02-89cd7f58e06c",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMmI5NGYyMzZjNGE2NDJlYjJiY2RjMzU4OWI5YzNjNGEwYjViZDVkZjljZDVkNjhmMzdmOGM4M2Y4ZTNmMSJ9fX0="
        ));

        info.put("PHANTOM", new SkullData(
                Material.PLAYER_HEAD,
                "9290add8-c291-4a5a-8f8a-594f165406a3",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2U5NTE1M2VjMjMyODRiMjgzZjAwZDE5ZDI5NzU2ZjI0NDMxM2EwNjFiNzBhYzAzYjk3ZDIzNmVlNTdiZDk4MiJ9fX0="
        ));

        info.put("PIG", new SkullData(
                Material.PLAYER_HEAD,
                "3b875e45-8c30-40e6-680a-7fc5e68ec86e",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAxNDE2NTYsInByb2ZpbGVJZCI6IjhiNTcwNzhiZjFiZDQ1ZGY4M2M0ZDg4ZDE2NzY4ZmJlIiwicHJvZmlsZU5hbWUiOiJNSEZfUGlnIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzYyMTY2OGVmN2NiNzlkZDljMjJjZTNkMWYzZjRjYjZlMjU1OTg5M2I2ZGY0YTQ2OTUxNGU2NjdjMTZhYTQifX19"
        ));

        // Like every PLAYER_HEAD entry, this one holds both an id and a texture. The two strings
        // belong together, so changing one without the other leaves an entry whose parts no longer
        // come from the same source.
        info.put("PIG_ZOMBIE", new SkullData(
                Material.PLAYER_HEAD,
                "4aff58f7-bd92-4e08-181f-799ac73c32b1",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAxNzMxNzksInByb2ZpbGVJZCI6IjE4YTJiYjUwMzM0YTQwODQ5MTg0MmMzODAyNTFhMjRiIiwicHJvZmlsZU5hbWUiOiJNSEZfUGlnWm9tYmllIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzc0ZTljNmU5ODU4MmZmZDhmZjhmZWIzMzIyY2QxODQ5YzQzZmIxNmIxNThhYmIxMWNhN2I0MmVkYTc3NDNlYiJ9fX0="
        ));

        info.put("PILLAGER", new SkullData(
                Material.PLAYER_HEAD,
                "1ac9d5aa-46ef-4d71-b077-4564382c0a43",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNGFlZTZiYjM3Y2JmYzkyYjBkODZkYjVhZGE0NzkwYzY0ZmY0NDY4ZDY4Yjg0OTQyZmRlMDQ0MDVlOGVmNTMzMyJ9fX0="
        ));

        info.put("POLAR_BEAR", new SkullData(
                Material.PLAYER_HEAD,
                "87324464-1700-468f-8333-e7779ec8c21e",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDQ2ZDIzZjA0ODQ2MzY5ZmEyYTM3MDJjMTBmNzU5MTAxYWY3YmZlODQxOTk2NjQyOTUzM2NkODFhMTFkMmIifX19"
        ));

        info.put("PUFFERFISH", new SkullData(
                Material.PLAYER_HEAD,
                "258e3114-368c-48a1-85fd-be580912f0df",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTcxNTI4NzZiYzNhOTZkZDJhMjI5OTI0NWVkYjNiZWVmNjQ3YzhhNTZhYzg4NTNhNjg3YzNlN2I1ZDhiYiJ9fX0="
        ));

        info.put("RABBIT", new SkullData(
                Material.PLAYER_HEAD,
                "2186bdc6-55b1-4b44-8a46-3c8a11d40f3d",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2QxMTY5YjI2OTRhNmFiYTgyNjM2MDk5MjM2NWJjZGE1YTEwYzg5YTNhYTJiNDhjNDM4NTMxZGQ4Njg1YzNhNyJ9fX0="
        ));

        info.put("RAVAGER", new SkullData(
                Material.PLAYER_HEAD,
                "c510588d-5bb3-499a-b05f-d0d26142bde7",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2QyMGJmNTJlYzM5MGEwNzk5Mjk5MTg0ZmM2NzhiZjg0Y2Y3MzJiYjFiZDc4ZmQxYzRiNDQxODU4ZjAyMzVhOCJ9fX0="
        ));

        info.put("SHEEP", new SkullData(
                Material.PLAYER_HEAD,
                "b8e50f8b-3914-37b2-5dce-1d6ca78a3a46",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAyMDM5MzEsInByb2ZpbGVJZCI6ImRmYWFkNTUxNGU3ZTQ1YTFhNmY3YzZmYzVlYzgyM2FjIiwicHJvZmlsZU5hbWUiOiJNSEZfU2hlZXAiLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZjMxZjljY2M2YjNlMzJlY2YxM2I4YTExYWMyOWNkMzNkMThjOTVmYzczZGI4YTY2YzVkNjU3Y2NiOGJlNzAifX19"
        ));

        // SALMON comes after SHEEP. Order again does not matter; only the key string decides which
        // entry a lookup returns.
        info.put("SALMON", new SkullData(
                Material.PLAYER_HEAD,
                "0354c430-3979-4b6e-8e65-a99eb3ea8818",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOGFlYjIxYTI1ZTQ2ODA2Y2U4NTM3ZmJkNjY2ODI4MWNmMTc2Y2VhZmU5NWFmOTBlOTRhNWZkODQ5MjQ4NzgifX19"
        ));

        info.put("SHULKER", new SkullData(
                Material.PLAYER_HEAD,
                "cda568d7-46da-4468-a46a-4c1ed73faf53",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMWU3MzgzMmUyNzJmODg0NGM0NzY4NDZiYzQyNGEzNDMyZmI2OThjNThlNmVmMmE5ODcxYzdkMjlhZWVhNyJ9fX0="
        ));

        info.put("SILVERFISH", new SkullData(
                Material.PLAYER_HEAD,
                "30a4cd5c-5754-4db8-8960-18022a74627d",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZGE5MWRhYjgzOTFhZjVmZGE1NGFjZDJjMGIxOGZiZDgxOWI4NjVlMWE4ZjFkNjIzODEzZmE3NjFlOTI0NTQwIn19fQ=="
        ));

        // Uses the built-in SKELETON_SKULL material with both strings empty, the same shape as the
        // WITHER_SKELETON, ZOMBIE, GIANT and ENDER_DRAGON entries.
        info.put("SKELETON", new SkullData(
                Material.SKELETON_SKULL,
                "",
                ""
        ));

        // SKELETON_HORSE is a PLAYER_HEAD entry even though SKELETON above is not. Matching by key
        // prefix would give the wrong material, so callers must use the full key.
        info.put("SKELETON_HORSE", new SkullData(
                Material.PLAYER_HEAD,
                "bcbce5bf-86c4-4e62-9fc5-0cc90de94b6d",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNDdlZmZjZTM1MTMyYzg2ZmY3MmJjYWU3N2RmYmIxZDIyNTg3ZTk0ZGYzY2JjMjU3MGVkMTdjZjg5NzNhIn19fQ=="
        ));

        info.put("SLIME", new SkullData(
                Material.PLAYER_HEAD,
                "18e00067-23cd-d57d-7826-06defbbd0118",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAyMzQ1OTksInByb2ZpbGVJZCI6Ijg3MGFiYTkzNDBlODQ4YjM4OWM1MzJlY2UwMGQ2NjMwIiwicHJvZmlsZU5hbWUiOiJNSEZfU2xpbWUiLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYjBjYzM1OTdmMjVkNjJiN2Y1NzQ4Y2VjMjJlMmZiZWQyMzYwNDBmMWMyNzA0N2FmZWExZjUwZjc2OGE4In19fQ=="
        ));

        info.put("SNOWMAN", new SkullData(
                Material.PLAYER_HEAD,
                "673db4c6-b7ea-421e-ae35-d7ab65e8b35e",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMWZkZmQxZjc1MzhjMDQwMjU4YmU3YTkxNDQ2ZGE4OWVkODQ1Y2M1ZWY3MjhlYjVlNjkwNTQzMzc4ZmNmNCJ9fX0="
        ));

        info.put("SPIDER", new SkullData(
                Material.PLAYER_HEAD,
                "4dfa5823-345c-0357-96a8-fe1892a1691f",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAyODIyOTUsInByb2ZpbGVJZCI6IjVhZDU1ZjM0NDFiNjRiZDI5YzMyMTg5ODNjNjM1OTM2IiwicHJvZmlsZU5hbWUiOiJNSEZfU3BpZGVyIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2NkNTQxNTQxZGFhZmY1MDg5NmNkMjU4YmRiZGQ0Y2Y4MGMzYmE4MTY3MzU3MjYwNzhiZmUzOTM5MjdlNTdmMSJ9fX0="
        ));

        info.put("SQUID", new SkullData(
                Material.PLAYER_HEAD,
                "fa0d3c62-34a8-8096-4b10-52629359c1f7",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAzMTg1NzAsInByb2ZpbGVJZCI6IjcyZTY0NjgzZTMxMzRjMzZhNDA4YzY2YjY0ZTk0YWY1IiwicHJvZmlsZU5hbWUiOiJNSEZfU3F1aWQiLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMDE0MzNiZTI0MjM2NmFmMTI2ZGE0MzRiODczNWRmMWViNWIzY2IyY2VkZTM5MTQ1OTc0ZTljNDgzNjA3YmFjIn19fQ=="
        ));

        info.put("STRAY", new SkullData(
                Material.PLAYER_HEAD,
                "644c9bad-958b-43ce-9d2f-199d85be607c",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzhkZGY3NmU1NTVkZDVjNGFhOGEwYTVmYzU4NDUyMGNkNjNkNDg5YzI1M2RlOTY5ZjdmMjJmODVhOWEyZDU2In19fQ=="
        ));

        info.put("TRADER_LLAMA", new SkullData(
                Material.PLAYER_HEAD,
                "34bfbc2b-6c59-47df-8cf6-7457ad15165a",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmU0ZDhhMGJjMTVmMjM5OTIxZWZkOGJlMzQ4MGJhNzdhOThlZTdkOWNlMDA3MjhjMGQ3MzNmMGEyZDYxNGQxNiJ9fX0="
        ));

        info.put("TROPICAL_FISH", new SkullData(
                Material.PLAYER_HEAD,
                "d93c1bf6-616f-401a-af6e-f9b9803a0024",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTc5ZTQ4ZDgxNGFhM2JjOTg0ZThhNmZkNGZiMTcwYmEwYmI0ODkzZjRiYmViZGU1ZmRmM2Y4Zjg3MWNiMjkyZiJ9fX0="
        ));

        info.put("TURTLE", new SkullData(
                Material.PLAYER_HEAD,
                "245f22b4-2c7c-4a9c-86fa-9ec64c54e4fa",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMGE0MDUwZTdhYWNjNDUzOTIwMjY1OGZkYzMzOWRkMTgyZDdlMzIyZjlmYmNjNGQ1Zjk5YjU3MThhIn19fQ=="
        ));

        info.put("VEX", new SkullData(
                Material.PLAYER_HEAD,
                "f83bcfc1-0213-4957-888e-d3e2fae71203",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWU3MzMwYzdkNWNkOGEwYTU1YWI5ZTk1MzIxNTM1YWM3YWUzMGZlODM3YzM3ZWE5ZTUzYmVhN2JhMmRlODZiIn19fQ=="
        ));

        info.put("VILLAGER", new SkullData(
                Material.PLAYER_HEAD,
                "28655cf2-b028-03bf-8cbd-74636fc2c8dd",
                "eyJ0aW1lc3RhbXAiOjE1MDgzMDAzNTE5MzQsInByb2ZpbGVJZCI6ImJkNDgyNzM5NzY3YzQ1ZGNhMWY4YzMzYzQwNTMwOTUyIiwicHJvZmlsZU5hbWUiOiJNSEZfVmlsbGFnZXIiLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODIyZDhlNzUxYzhmMmZkNGM4OTQyYzQ0YmRiMmY1Y2E0ZDhhZThlNTc1ZWQzZWIzNGMxOGE4NmU5M2IifX19"
        ));

        info.put("VINDICATOR", new SkullData(
                Material.PLAYER_HEAD,
                "36ee7e5b-c092-48ad-9673-2a73b0a44b4f",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYTAwZDNmZmYxNmMyZGNhNTliOWM1OGYwOTY1MjVjODY5NzExNjZkYmFlMTMzYjFiMDUwZTVlZTcxNjQ0MyJ9fX0="
        ));

        info.put("WANDERING_TRADER", new SkullData(
                Material.PLAYER_HEAD,
                "943947ea-3e1a-4fdc-85e5-f538379f05e9",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWYxMzc5YTgyMjkwZDdhYmUxZWZhYWJiYzcwNzEwZmYyZWMwMmRkMzRhZGUzODZiYzAwYzkzMGM0NjFjZjkzMiJ9fX0="
        ));

        info.put("WITCH", new SkullData(
                Material.PLAYER_HEAD,
                "755dc254-690e-40cc-bdec-e290f4941efb",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODllOGI1ZjE1YTliMjlhMWUzODljOTUyMThmZDM3OTVmMzI4NzJlNWFlZTk0NjRhNzY0OTVjNTI3ZDIyNDUifX19"
        ));

        // WITHER, unlike WITHER_SKELETON just below, is a PLAYER_HEAD entry with its own id and
        // texture.
        info.put("WITHER", new SkullData(
                Material.PLAYER_HEAD,
                "b6c43469-8904-4855-a024-813ac28aa2a5",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvM2U0ZjQ5NTM1YTI3NmFhY2M0ZGM4NDEzM2JmZTgxYmU1ZjJhNDc5OWE0YzA0ZDlhNGRkYjcyZDgxOWVjMmIyYiJ9fX0="
        ));

        // This entry and SKELETON both use a built-in skull material, and neither has a profile id
        // or texture.
        info.put("WITHER_SKELETON", new SkullData(
                Material.WITHER_SKELETON_SKULL,
                "",
                ""
        ));

        info.put("WOLF", new SkullData(
                Material.PLAYER_HEAD,
                "9a7c65fb-309f-4c1a-96a1-4522c197b7fe",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZTk1Y2JiNGY3NWVhODc2MTdmMmY3MTNjNmQ0OWRhYzMyMDliYTFiZDRiOTM2OTY1NGIxNDU5ZWExNTMxNyJ9fX0="
        ));

        // ZOMBIE_HEAD with both strings empty; the related keys ZOMBIE_HORSE and ZOMBIE_VILLAGER
        // below are PLAYER_HEAD entries instead.
        info.put("ZOMBIE", new SkullData(
                Material.ZOMBIE_HEAD,
                "",
                ""
        ));

        info.put("ZOMBIE_HORSE", new SkullData(
                Material.PLAYER_HEAD,
                "ab9ea02c-4fd1-4895-85c9-d2b407d5d6f2",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDIyOTUwZjJkM2VmZGRiMThkZTg2ZjhmNTVhYzUxOGRjZTczZjEyYTZlMGY4NjM2ZDU1MWQ4ZWI0ODBjZWVjIn19fQ=="
        ));

        // This is the last put, so the map holds 64 keys once the block ends. Supporting another
        // entity means adding one more put with a key not already present, in the same exact-case
        // form callers will look up.
        info.put("ZOMBIE_VILLAGER", new SkullData(
                Material.PLAYER_HEAD,
                "1c067ee0-f090-4f79-89f1-51b87eafa257",
                "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2ZmMDQ4MmZkMzJmYWIyY2U5ZjVmYTJlMmQ5YjRkYzc1NjFkYTQyMjE1MmM5OWZjODA0YjkxMzljYWYyNTZiIn19fQ=="
        ));
    }
}
