// Stand-in for Minecraft 1.20.4's CraftingScreenHandler (intermediary names): usable only at a crafting table, which the stand-in world has none of.
package net.minecraft;

public class class_1714 extends class_1703 {
    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        // Builds no slots and passes no handler type, unlike Minecraft.
        super(null, syncId);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return false;
    }
}
