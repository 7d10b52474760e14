// Stands in for DataFixerUpper's Codec, here for NBT only.
package com.mojang.serialization;

import net.minecraft.nbt.*;

public interface Codec<A> {
    DataResult<Tag> encodeStart(NbtOps ops, A input);
    DataResult<A> parse(NbtOps ops, Tag input);
}
