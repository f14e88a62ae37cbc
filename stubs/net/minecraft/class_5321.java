// Stand-in for Minecraft's RegistryKey: a key, told apart by identity.
package net.minecraft;

public class class_5321<T> {}
