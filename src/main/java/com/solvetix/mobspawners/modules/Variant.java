/*
 * Holds fixed tables that pair a short code with a display label, one list per mob attribute such
 * as age, size, pattern or color, plus predicates that sort an entity type name into the feature
 * groups it supports. The tables are built once by the static initializer when the class loads and
 * are then shared through public static fields. The predicates compare exact upper-case names with
 * equals, so they are case-sensitive, throw NullPointerException on null, and one name can satisfy
 * several of them.
 */
package com.solvetix.mobspawners.modules;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance never changes after construction, since both fields are private and there are no
 * setters.
 */
public class Variant {
    /**
     * Code stored in the entity; -1 opens every table and is labeled Default.
     */
    private short value;
    private String name;

    /**
     * Package-private, so only classes in the modules package can create entries.
     */
    Variant(short value, String name) {
        this.value = value;
        this.name = name;
    }

    public short getValue() { return this.value; }
    public String getName() { return this.name; }

    /**
     * Only ages is created at its declaration; static initializers run in source order, so this
     * list exists before the static block adds to it, while every other list is created inside the
     * block.
     */
    public static List<Variant> ages = new ArrayList<>();
    public static List<Variant> sizes;
    public static List<Variant> rabbits;
    public static List<Variant> horseMarkings;
    public static List<Variant> llamas;
    public static List<Variant> ocelots;
    public static List<Variant> parrots;
    public static List<Variant> cats;
    public static List<Variant> pandas;
    public static List<Variant> horseColor;
    public static List<Variant> woolColor;
    public static List<Variant> dyeColor;
    public static List<Variant> villagerProfession;
    public static List<Variant> tropicalFish;
    public static List<Variant> tropicalFishColor;

    static {
        // Each list keeps insertion order, so index 0 is the -1 Default entry and code walking a
        // list sees options in the order added.
        ages.add(new Variant((short) -1, "&7Default"));
        ages.add(new Variant((short) -6000, "&fBaby"));
        ages.add(new Variant((short) 0, "&fAdult"));

        sizes = new ArrayList<>();
        sizes.add(new Variant((short) -1, "&7Default"));
        // After Tiny, each size code doubles: 1, 2, 4, 8, 16.
        sizes.add(new Variant((short) 0, "&fTiny"));
        sizes.add(new Variant((short) 1, "&fSmall"));
        sizes.add(new Variant((short) 2, "&fMedium"));
        sizes.add(new Variant((short) 4, "&fBig"));
        sizes.add(new Variant((short) 8, "&fHuge"));
        sizes.add(new Variant((short) 16, "&fKing"));

        rabbits = new ArrayList<>();
        rabbits.add(new Variant((short) -1, "&7Default"));
        rabbits.add(new Variant((short) 0, "&fBrown"));
        rabbits.add(new Variant((short) 1, "&fWhite"));
        rabbits.add(new Variant((short) 2, "&fBlack"));
        rabbits.add(new Variant((short) 3, "&fBlack & White"));
        rabbits.add(new Variant((short) 4, "&fGold"));
        rabbits.add(new Variant((short) 5, "&fSalt && Pepper"));
        // 99 lies outside the 0-5 run and is added last, so it is listed after the code-5 entry;
        // its label uses &c instead of &f.
        rabbits.add(new Variant((short) 99, "&cKiller"));

        horseMarkings = new ArrayList<>();
        horseMarkings.add(new Variant((short) -1, "&7Default"));
        horseMarkings.add(new Variant((short) 0, "&fNo Markings"));
        // Marking codes step by 256, so Stockings is 1 x 256 and Sooty is 4 x 256 = 1024; the
        // extra 99 entry comes last with an &c label like the rabbit's 99.
        horseMarkings.add(new Variant((short) 256, "&fStockings"));
        horseMarkings.add(new Variant((short) 512, "&fPainted"));
        horseMarkings.add(new Variant((short) 768, "&fAppaloosa"));
        horseMarkings.add(new Variant((short) 1024, "&fSooty"));
        horseMarkings.add(new Variant((short) 99, "&cInvisible"));

        llamas = new ArrayList<>();
        llamas.add(new Variant((short) -1, "&7Default"));
        llamas.add(new Variant((short) 0, "&fCreamy"));
        llamas.add(new Variant((short) 1, "&fWhite"));
        llamas.add(new Variant((short) 2, "&fBrown"));
        llamas.add(new Variant((short) 3, "&fGray"));

        ocelots = new ArrayList<>();
        ocelots.add(new Variant((short) -1, "&7Default"));
        ocelots.add(new Variant((short) 0, "&fWild"));
        ocelots.add(new Variant((short) 1, "&fTuxedo"));
        ocelots.add(new Variant((short) 2, "&fTabby"));
        ocelots.add(new Variant((short) 3, "&fSiamese"));

        parrots = new ArrayList<>();
        parrots.add(new Variant((short) -1, "&7Default"));
        parrots.add(new Variant((short) 0, "&fRed"));
        parrots.add(new Variant((short) 1, "&fBlue"));
        parrots.add(new Variant((short) 2, "&fGreen"));
        parrots.add(new Variant((short) 3, "&fCyan"));
        parrots.add(new Variant((short) 4, "&fSilver"));

        cats = new ArrayList<>();
        cats.add(new Variant((short) -1, "&7Default"));
        cats.add(new Variant((short) 0, "&fTabby"));
        cats.add(new Variant((short) 1, "&fTuxedo"));
        cats.add(new Variant((short) 2, "&fRed"));
        cats.add(new Variant((short) 3, "&fSiamese"));
        cats.add(new Variant((short) 4, "&fBritish Shorthair"));
        cats.add(new Variant((short) 5, "&fCalico"));
        cats.add(new Variant((short) 6, "&fPersian"));
        cats.add(new Variant((short) 7, "&fRagdoll"));
        cats.add(new Variant((short) 8, "&fWhite"));
        cats.add(new Variant((short) 9, "&fJellie"));
        cats.add(new Variant((short) 10, "&fAll Black"));

        pandas = new ArrayList<>();
        pandas.add(new Variant((short) -1, "&7Default"));
        pandas.add(new Variant((short) 0, "&fNormal"));
        pandas.add(new Variant((short) 1, "&fLazy"));
        pandas.add(new Variant((short) 2, "&fWorried"));
        pandas.add(new Variant((short) 3, "&fPlayful"));
        pandas.add(new Variant((short) 4, "&fBrown"));
        pandas.add(new Variant((short) 5, "&fWeak"));
        pandas.add(new Variant((short) 6, "&fAggressive"));

        horseColor = new ArrayList<>();
        horseColor.add(new Variant((short) -1, "&7Default"));
        horseColor.add(new Variant((short) 0, "&fWhite"));
        horseColor.add(new Variant((short) 1, "&fCreamy"));
        horseColor.add(new Variant((short) 2, "&fChestnut"));
        horseColor.add(new Variant((short) 3, "&fBrown"));
        horseColor.add(new Variant((short) 4, "&fBlack"));
        horseColor.add(new Variant((short) 5, "&fGray"));
        horseColor.add(new Variant((short) 6, "&fDark Brown"));

        woolColor = new ArrayList<>();
        woolColor.add(new Variant((short) -1, "&7Default"));
        woolColor.add(new Variant((short) 0, "&fWhite"));
        woolColor.add(new Variant((short) 1, "&fOrange"));
        woolColor.add(new Variant((short) 2, "&fMagenta"));
        woolColor.add(new Variant((short) 3, "&fLight Blue"));
        woolColor.add(new Variant((short) 4, "&fYellow"));
        woolColor.add(new Variant((short) 5, "&fLime"));
        woolColor.add(new Variant((short) 6, "&fPink"));
        woolColor.add(new Variant((short) 7, "&fGray"));
        woolColor.add(new Variant((short) 8, "&fLight Gray"));
        woolColor.add(new Variant((short) 9, "&fCyan"));
        woolColor.add(new Variant((short) 10, "&fPurple"));
        woolColor.add(new Variant((short) 11, "&fBlue"));
        woolColor.add(new Variant((short) 12, "&fBrown"));
        woolColor.add(new Variant((short) 13, "&fGreen"));
        woolColor.add(new Variant((short) 14, "&fRed"));
        woolColor.add(new Variant((short) 15, "&fBlack"));

        dyeColor = new ArrayList<>();
        dyeColor.add(new Variant((short) -1, "&7Default"));
        // Same sixteen names as woolColor in reverse order, so a dye code is 15 minus the wool
        // code: Red is 14 in woolColor and 15 - 14 = 1 here.
        dyeColor.add(new Variant((short) 0, "&fBlack"));
        dyeColor.add(new Variant((short) 1, "&fRed"));
        dyeColor.add(new Variant((short) 2, "&fGreen"));
        dyeColor.add(new Variant((short) 3, "&fBrown"));
        dyeColor.add(new Variant((short) 4, "&fBlue"));
        dyeColor.add(new Variant((short) 5, "&fPurple"));
        dyeColor.add(new Variant((short) 6, "&fCyan"));
        dyeColor.add(new Variant((short) 7, "&fLight Gray"));
        dyeColor.add(new Variant((short) 8, "&fGray"));
        dyeColor.add(new Variant((short) 9, "&fPink"));
        dyeColor.add(new Variant((short) 10, "&fLime"));
        dyeColor.add(new Variant((short) 11, "&fYellow"));
        dyeColor.add(new Variant((short) 12, "&fLight Blue"));
        dyeColor.add(new Variant((short) 13, "&fMagenta"));
        dyeColor.add(new Variant((short) 14, "&fOrange"));
        dyeColor.add(new Variant((short) 15, "&fWhite"));

        villagerProfession = new ArrayList<>();
        villagerProfession.add(new Variant((short) -1, "&7Default"));
        // Codes start at 1; unlike the other tables there is no 0 entry after Default.
        villagerProfession.add(new Variant((short) 1, "&fFarmer"));
        villagerProfession.add(new Variant((short) 2, "&fLibrarian"));
        villagerProfession.add(new Variant((short) 3, "&fPriest"));
        villagerProfession.add(new Variant((short) 4, "&fBlacksmith"));
        villagerProfession.add(new Variant((short) 5, "&fButcher"));
        villagerProfession.add(new Variant((short) 6, "&fNitwit"));

        tropicalFish = new ArrayList<>();
        tropicalFish.add(new Variant((short) -1, "&7Default"));
        tropicalFish.add(new Variant((short) 0, "&fKob"));
        tropicalFish.add(new Variant((short) 1, "&fSunStream"));
        tropicalFish.add(new Variant((short) 2, "&fSnooper"));
        tropicalFish.add(new Variant((short) 3, "&fDasher"));
        tropicalFish.add(new Variant((short) 4, "&fBriney"));
        tropicalFish.add(new Variant((short) 5, "&fSpotty"));
        tropicalFish.add(new Variant((short) 6, "&fFlopper"));
        tropicalFish.add(new Variant((short) 7, "&fStripey"));
        tropicalFish.add(new Variant((short) 8, "&fGiltter"));
        tropicalFish.add(new Variant((short) 9, "&fBlockfish"));
        tropicalFish.add(new Variant((short) 10, "&fBetty"));
        tropicalFish.add(new Variant((short) 11, "&fClayfish"));

        tropicalFishColor = new ArrayList<>();
        // Unlike every other table, the Default label here uses &f rather than &7; codes 0-15
        // cover the same range as woolColor but several labels differ, such as Sky for 3 and Rose
        // for 6.
        tropicalFishColor.add(new Variant((short) -1, "&fDefault"));
        tropicalFishColor.add(new Variant((short) 0, "&fWhite"));
        tropicalFishColor.add(new Variant((short) 1, "&fOrange"));
        tropicalFishColor.add(new Variant((short) 2, "&fMagenta"));
        tropicalFishColor.add(new Variant((short) 3, "&fSky"));
        tropicalFishColor.add(new Variant((short) 4, "&fYellow"));
        tropicalFishColor.add(new Variant((short) 5, "&fLime"));
        tropicalFishColor.add(new Variant((short) 6, "&fRose"));
        tropicalFishColor.add(new Variant((short) 7, "&fGray"));
        tropicalFishColor.add(new Variant((short) 8, "&fSilver"));
        tropicalFishColor.add(new Variant((short) 9, "&fTeal"));
        tropicalFishColor.add(new Variant((short) 10, "&fPlum"));
        tropicalFishColor.add(new Variant((short) 11, "&fBlue"));
        tropicalFishColor.add(new Variant((short) 12, "&fBrown"));
        tropicalFishColor.add(new Variant((short) 13, "&fGreen"));
        tropicalFishColor.add(new Variant((short) 14, "&fRed"));
        tropicalFishColor.add(new Variant((short) 15, "&fBlack"));
    }

    /**
     * True for exactly eight names; HORSE also passes isColorHorse and TROPICAL_FISH also passes
     * isMultiColored, so code testing several predicates can match one type more than once.
     */
    public static boolean isVariant(String type) {
        return (
            type.equals("RABBIT") ||
            type.equals("HORSE") ||
            type.equals("LLAMA") ||
            type.equals("OCELOT") ||
            type.equals("PARROT") ||
            type.equals("TROPICAL_FISH") ||
            type.equals("CAT") ||
            type.equals("TRADER_LLAMA")
        );
    }

    /**
     * Union of the three single-list color checks, true for HORSE, WOLF, SHEEP or SHULKER;
     * TROPICAL_FISH is left to isMultiColored.
     */
    public static boolean isColored(String type) {
        return (
            isColorHorse(type) ||
            isColorDye(type) ||
            isColorWool(type)
        );
    }

    /**
     * Kept apart from isColored, so TROPICAL_FISH answers false there and true here.
     */
    public static boolean isMultiColored(String type) {
        return isColorTropicalFish(type);
    }

    public static boolean isColorHorse(String type) {
        return type.equals("HORSE");
    }

    public static boolean isColorWool(String type) {
        // Two names share the wool check, while WOLF goes to isColorDye instead.
        return type.equals("SHEEP") || type.equals("SHULKER");
    }

    public static boolean isColorDye(String type) {
        return type.equals("WOLF");
    }

    public static boolean isColorTropicalFish(String type) {
        return type.equals("TROPICAL_FISH");
    }

    public static boolean isGenetic(String type) {
        return type.equals("PANDA");
    }

    /**
     * ZOMBIE_VILLAGER also passes isEquipable, so it belongs to both groups.
     */
    public static boolean isProfessional(String type) {
        return (
            type.equals("VILLAGER") ||
            type.equals("ZOMBIE_VILLAGER")
        );
    }

    /**
     * Only these two exact names count; any other spelling or case returns false.
     */
    public static boolean isSizeable(String type) {
        return (type.equals("SLIME") || type.equals("MAGMA_CUBE"));
    }

    /**
     * Seven names, each matched exactly; SKELETON and WITHER_SKELETON are listed separately, so a
     * new type has to be added here by its full name.
     */
    public static boolean isEquipable(String type) {
        return (
            type.equals("SKELETON") ||
            type.equals("WITHER_SKELETON") ||
            type.equals("ZOMBIE") ||
            type.equals("ZOMBIE_VILLAGER") ||
            type.equals("HUSK") ||
            type.equals("STRAY") ||
            type.equals("PIG_ZOMBIE")
        );
    }
}
