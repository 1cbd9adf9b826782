// Stand-in for Minecraft's NonNullList: the list that a creative tab fills.
package net.minecraft.core;

public class NonNullList<E> extends java.util.ArrayList<E> {}
