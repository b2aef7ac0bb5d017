// Stand-in for Minecraft 1.20.4's ScreenHandler (intermediary names); Java, as screens override canUse with a nullable player.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;

    /**
     * type is dropped; Minecraft keeps it.
     */
    protected class_1703(class_3917<?> type, int syncId) {
        this.field_7763 = syncId;
    }

    public abstract boolean method_7597(class_1657 player);
}
