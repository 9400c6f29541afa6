package com.briretor.model;

/**
 * The user's doctor as the server sends it inside the user object. No screen reads its fields.
 */
public class Doctor {
}
