/*
 * Holds a genetic test's id and name, both as strings, with plain getters and setters. The fields
 * have package access, so code in this package can also read or set them directly.
 */
package com.briretor.model;

public class GeneticTest {

    String genetic_test_id;
    String genetic_test_name;

    public String getGenetic_test_id() {
        return genetic_test_id;
    }

    public void setGenetic_test_id(String genetic_test_id) {
        this.genetic_test_id = genetic_test_id;
    }

    public String getGenetic_test_name() {
        return genetic_test_name;
    }

    public void setGenetic_test_name(String genetic_test_name) {
        this.genetic_test_name = genetic_test_name;
    }

}
