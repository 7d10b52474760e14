// Stands in for the game's VertexFormat.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { TRIANGLE_FAN, QUADS, TRIANGLE_STRIP }
}
