/*
 * Creates MiList instances backed by ArrayList through the private McArrayList, which adds the
 * type-checked removeTS and an addAll that takes any Iterable.
 */
package com.zalralix.util.typesafe;

import java.util.ArrayList;

public final class McTypeSafe {

  private McTypeSafe() {
  }

  public static <T> MiList<T> createArrayList() {
    return new McArrayList<T>();
  }

  /**
   * Copies the elements in iteration order, so an empty Iterable gives an empty list.
   */
  public static <T> MiList<T> createArrayList(Iterable<? extends T> elements) {
    MiList<T> list = createArrayList();
    list.addAll(elements);
    return list;
  }

  private static final class McArrayList<T> extends ArrayList<T> implements MiList<T> {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean removeTS(T element) {
      return remove(element);
    }

    @Override
    public void addAll(Iterable<? extends T> elements) {
      for (T element : elements) {
        add(element);
      }
    }

  }

}
