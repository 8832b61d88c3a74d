package com.zalralix.util.typesafe;

import java.util.List;

public interface MiList<T> extends List<T> {

  /**
   * Like remove(Object), but only takes an element of the list's type.
   */
  boolean removeTS(T element);

  void addAll(Iterable<? extends T> elements);

}
