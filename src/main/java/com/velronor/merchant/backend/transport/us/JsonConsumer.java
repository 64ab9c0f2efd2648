/*
 * Consumer response part mapped into a Customer, with all five string fields passed to its
 * constructor as they are.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.domain.models.Customer;

public class JsonConsumer {
    String id;
    String maskedEmail;
    String firstName;
    String lastName;
    String sameNameKey;

    public Customer asModel() {
        return new Customer(id, firstName, lastName, maskedEmail, sameNameKey);
    }
}
