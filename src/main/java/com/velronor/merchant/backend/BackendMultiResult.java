/*
 * Gathers the per-item outcomes of a batch backend call. Successes and BackendException failures
 * go into separate lists. Callers can read a copy of the successes and ask whether any failure
 * occurred.
 */
package com.velronor.merchant.backend;

import com.velronor.merchant.domain.errors.BackendException;

import java.util.ArrayList;
import java.util.List;

public class BackendMultiResult<T> {

    private final List<BackendException> errors;
    private final List<T> sucesses;

    public BackendMultiResult() {
        this.errors = new ArrayList<>();
        this.sucesses = new ArrayList<>();
    }

    public void addSuccess(T success) {
        this.sucesses.add(success);
    }

    public void addFailure(BackendException error) {
        this.errors.add(error);
    }

    public List<T> getSuccessFullChanged() {
        // Returns a copy, so changes by the caller do not affect the stored list.
        return new ArrayList<>(this.sucesses);
    }

    public boolean hasErrors() {
        return !this.errors.isEmpty();
    }
}
