package com.solvetix.mobspawners.modules;

import org.bukkit.inventory.ItemStack;

/*
 * Items a mob holds and wears, null where it keeps its default
 */
public class Equipment {
    public ItemStack mainHand;
    public ItemStack offHand;
    public ItemStack head;
    public ItemStack chest;
    public ItemStack legs;
    public ItemStack feet;

    // Constructor
    public Equipment(ItemStack mainHand, ItemStack offHand, ItemStack head, ItemStack chest, ItemStack legs, ItemStack feet) {
        this.mainHand = mainHand;
        this.offHand = offHand;
        this.head = head;
        this.chest = chest;
        this.legs = legs;
        this.feet = feet;
    } // End Constructor

} // End Equipment class
