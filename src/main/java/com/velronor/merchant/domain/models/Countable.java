package com.velronor.merchant.domain.models;

//an iterable group of items
public interface Countable<T> extends Iterable<T> {
}
