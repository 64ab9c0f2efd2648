/*
 * Filters which model classes the cache stores; DEFAULT accepts every class.
 */
package com.velronor.merchant.shared.tasks.cache;

public interface ModelApprover {
    boolean approve(Class<?> modelClass);

    ModelApprover DEFAULT = new ModelApprover() {

        @Override
        public boolean approve(Class<?> modelClass) {
            return true;
        }
    };
}
