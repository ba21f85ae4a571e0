/*
 * Stops players from using spawn eggs on spawner blocks unless the spawnEggs config option is on.
 * onPlayerInteract runs a chain of early returns: the action must be a left or right click on a
 * block, spawnEggs must be off, the block must be a spawner, and the player must be holding an
 * item. Only then does it ask isMonsterEgg about the item's material. If the material is one of
 * the listed eggs, the event is cancelled.
 */
package com.solvetix.mobspawners.modules;

import com.solvetix.mobspawners.config.Config;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Eggs {

    /**
     * Listen for PlayerInteractEvent and act accordingly.
     * @param event The PlayerInteractEvent
     */
    public static void onPlayerInteract(PlayerInteractEvent event) {
        Action action = event.getAction();

        // Ignore actions that are not clicking a block with left or right
        if (action != Action.RIGHT_CLICK_BLOCK && action != Action.LEFT_CLICK_BLOCK) {
            // Air clicks and physical actions return here, so the event is left as it is.
            return;
        }

        // if spawnEggs is enabled then don't cancel the event
        if (Config.spawnEggs) {
            // With spawnEggs on, the method returns before reading the block or the item, so the
            // event always stays as it is.
            return;
        }
    
        // Get the clicked block
        Block block = event.getClickedBlock();
        if(block == null) {
            // A null clicked block leaves the event untouched rather than failing on getType
            // below.
            return;
        }

        // If the block isn't a mob spawner, ignore it
        if(block.getType() != Material.SPAWNER) {
            return;
        }

        // If the player isn't holding an item, ignore the event
        ItemStack itemStack = event.getItem();
        if (itemStack == null) {
            // getItem is null when the hand is empty, so there is no material to check.
            return;
        }

        // Ignore anything other than spawn eggs
        Material material = itemStack.getType();
        if (!isMonsterEgg(material)) {
            return;
        }

        // Reached only for a block click on a spawner, while spawnEggs is off, with a listed egg
        // in hand; cancelling keeps the egg from acting on the spawner.
        event.setCancelled(true);

    } // End onPlayerInteract()



    /**
     * Reads the key path without its namespace, so PIG_SPAWN_EGG gives "pig_spawn_egg", and
     * returns true only for an exact match in the list below.
     */
    static boolean isMonsterEgg(Material material) {
        String type = material.getKey().getKey();

        // The string switch is exact and case-sensitive; any key not listed, including other spawn
        // eggs, falls to default and returns false.
        switch (type) {
            case "bat_spawn_egg":
            case "bee_spawn_egg":
            case "blaze_spawn_egg":
            case "cat_spawn_egg":
            case "cave_spider_spawn_egg":
            case "chicken_spawn_egg":
            case "cod_spawn_egg":
            case "cow_spawn_egg":
            case "creeper_spawn_egg":
            case "dolphin_spawn_egg":
            case "donkey_spawn_egg":
            case "drowned_spawn_egg":
            case "elder_guardian_spawn_egg":
            case "ender_dragon_spawn_egg":
            case "enderman_spawn_egg":
            case "endermite_spawn_egg":
            case "evoker_spawn_egg":
            case "fox_spawn_egg":
            case "ghast_spawn_egg":
            case "giant_spawn_egg":
            case "guardian_spawn_egg":
            case "horse_spawn_egg":
            case "husk_spawn_egg":
            case "illusion_illager_spawn_egg":
            case "villager_golem_spawn_egg":
            case "llama_spawn_egg":
            case "magma_cube_spawn_egg":
            case "mule_spawn_egg":
            case "mooshroom_spawn_egg":
            case "ocelot_spawn_egg":
            case "panda_spawn_egg":
            case "parrot_spawn_egg":
            case "phantom_spawn_egg":
            case "pig_spawn_egg":
            case "zombie_pigman_spawn_egg":
            case "pillager_spawn_egg":
            case "polar_bear_spawn_egg":
            case "pufferfish_spawn_egg":
            case "rabbit_spawn_egg":
            case "ravager_spawn_egg":
            case "salmon_spawn_egg":
            case "sheep_spawn_egg":
            case "shulker_spawn_egg":
            case "silverfish_spawn_egg":
            case "skeleton_spawn_egg":
            case "skeleton_horse_spawn_egg":
            case "slime_spawn_egg":
            case "snowman_spawn_egg":
            case "spider_spawn_egg":
            case "squid_spawn_egg":
            case "stray_spawn_egg":
            case "trader_llama_spawn_egg":
            case "tropical_fish_spawn_egg":
            case "turtle_spawn_egg":
            case "vex_spawn_egg":
            case "villager_spawn_egg":
            case "vindicator_spawn_egg":
            case "wandering_trader_spawn_egg":
            case "witch_spawn_egg":
            case "wither_spawn_egg":
            case "wither_skeleton_spawn_egg":
            case "wolf_spawn_egg":
            case "zombie_spawn_egg":
            case "zombie_horse_spawn_egg":
            case "zombie_villager_spawn_egg":
                return true;
            default:
                return false;
        }
    } // End isMonsterEgg()

    
} // End Eggs class
