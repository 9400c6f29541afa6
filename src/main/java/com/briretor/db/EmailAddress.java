/*
 * Holds an email string and, when built with two arguments, its numeric id; the one-argument
 * constructor leaves id at 0.
 */
package com.briretor.db;

/**
 * One row of DatabaseHandler's email table.
 */
public class EmailAddress {

    private int id;
    private String email;

    public EmailAddress(String email) {
        this.email = email;
    }

    public EmailAddress(int id, String email) {
        this.id = id;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
