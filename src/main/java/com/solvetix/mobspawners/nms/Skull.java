/*
 * Contract for putting the head texture for an entity type onto an item.
 */
package com.solvetix.mobspawners.nms;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public interface Skull {
    ItemStack setSkull(ItemStack itemStack, EntityType entityType);
}
