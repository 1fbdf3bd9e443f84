package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * Stand-in for Minecraft's AttributeModifier, written from this mod's calls. Operation 0 adds the
 * amount to the base, 1 adds base-plus-adds times the amount, 2 multiplies the result by (1 + amount).
 */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        if (operation < 0 || operation > 2) throw new IllegalArgumentException("Invalid operation " + operation);
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID id() {
        return id;
    }

    public String name() {
        return name;
    }

    public double amount() {
        return amount;
    }

    public int operation() {
        return operation;
    }
}
