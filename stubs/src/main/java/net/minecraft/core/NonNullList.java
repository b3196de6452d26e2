// Stand-in for Minecraft's NonNullList (see README): a list with a default element.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the game's NonNullList, withSize, set and add accept null without a check.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    public NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }

    public static <E> NonNullList<E> withSize(int size, E def) { Object[] a = new Object[size]; Arrays.fill(a, def); @SuppressWarnings("unchecked") List<E> l = (List<E>) Arrays.asList(a); return new NonNullList<>(l, def); }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, e); }
    @Override public void add(int i, E e) { list.add(i, e); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (defaultValue == null) list.clear(); else for (int i = 0; i < size(); i++) set(i, defaultValue); }
}
