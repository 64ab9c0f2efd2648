/*
 * Holds an optional value, with null meaning empty. asOption maps null to the shared empty
 * instance, some rejects null, and getValue throws NoSuchElementException when empty, so check
 * isAvailable first. Equality, hash and text follow the held value.
 */
package com.velronor.merchant.shared.utils;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Optional object container.
 */
public final class Option<T> {

    /**
     * The single empty instance; it stores null, which makes isAvailable false.
     */
    private static final Option<?> NONE = new Option<>(null);

    private final T value;

    private Option(T value) {
        this.value = value;
    }

    public static <T> Option<T> asOption(T value) {
        return value != null ? some(value) : none();
    }

    public static <T> Option<T> some(T value) {
        Objects.requireNonNull(value);

        return new Option<>(value);
    }

    public static <T> Option<T> none() {
        // The unchecked cast holds for any T because the shared instance carries no value.
        return (Option<T>) NONE;
    }

    public T getValue() {
        if (isEmpty()) {
            throw new NoSuchElementException("value is undefined");
        }
        return value;
    }

    public boolean isAvailable() {
        return value != null;
    }

    public boolean isEmpty() {
        return !isAvailable();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Empty gives 31; a present value gives 31 plus its own hash.
        result = prime * result + (isAvailable() ? value.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Option<?> other = (Option<?>) obj;
        // Two empty options are equal; a present value is compared with equals to the other's
        // value, and that is false when the other is empty.
        if (isEmpty()) {
            if (other.isAvailable())
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }

    @Override
    public String toString() {
        if (isAvailable()) {
            return String.format("option[%s]", value);
        }
        return "option[empty]";
    }
}
