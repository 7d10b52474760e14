// Stands in for the game's BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class BufferBuilder {
    private VertexFormat.Mode mode;
    private List<float[]> vertices;
    private float[] vertex;

    /**
     * Ignores the format and keeps float arrays, where the game's builder writes bytes in that
     * format.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; vertices = new ArrayList<>(); }
    public void m_5752_() { vertices.add(vertex); }
    public RenderedBuffer m_231175_() { return new RenderedBuffer(mode, vertices); }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        vertex = new float[] {position.x, position.y, position.z, 0, 0, 0, 0};
        return this;
    }

    public BufferBuilder m_85950_(float red, float green, float blue, float alpha) {
        System.arraycopy(new float[] {red, green, blue, alpha}, 0, vertex, 3, 4);
        return this;
    }

    public record RenderedBuffer(VertexFormat.Mode mode, List<float[]> vertices) { }
}
