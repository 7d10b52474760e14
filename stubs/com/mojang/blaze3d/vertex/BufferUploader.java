// Stands in for the game's BufferUploader.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferUploader {
    public static final List<BufferBuilder.RenderedBuffer> drawn = new ArrayList<>();

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { drawn.add(buffer); }
}
