// Stands in for the game's Transformation.
package com.mojang.math;

import java.util.Optional;
import com.mojang.serialization.*;
import net.minecraft.nbt.*;
import org.joml.*;

public record Transformation(Vector3f translation, Quaternionf leftRotation, Vector3f scale, Quaternionf rightRotation) {
    /**
     * Handles only a CompoundTag of float arrays and throws on bad input, where the game's codec
     * takes any DynamicOps and returns an error result.
     */
    public static final Codec<Transformation> f_268620_ = new Codec<>() {
        @Override
        public DataResult<Tag> encodeStart(NbtOps ops, Transformation input) {
            Quaternionf l = input.leftRotation, r = input.rightRotation;
            CompoundTag tag = new CompoundTag();
            tag.put("translation", new float[] {input.translation.x, input.translation.y, input.translation.z});
            tag.put("left_rotation", new float[] {l.x, l.y, l.z, l.w});
            tag.put("scale", new float[] {input.scale.x, input.scale.y, input.scale.z});
            tag.put("right_rotation", new float[] {r.x, r.y, r.z, r.w});
            return new DataResult<>(Optional.of(tag));
        }

        @Override
        public DataResult<Transformation> parse(NbtOps ops, Tag input) {
            CompoundTag tag = (CompoundTag) input;
            float[] l = (float[]) tag.get("left_rotation"), r = (float[]) tag.get("right_rotation");
            return new DataResult<>(Optional.of(new Transformation(new Vector3f((float[]) tag.get("translation")),
                    new Quaternionf(l[0], l[1], l[2], l[3]), new Vector3f((float[]) tag.get("scale")), new Quaternionf(r[0], r[1], r[2], r[3]))));
        }
    };

    public Vector3f m_252900_() { return scale; }
}
