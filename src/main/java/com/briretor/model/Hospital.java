package com.briretor.model;

/**
 * The user's hospital as the server sends it inside the user object. No screen reads its fields.
 */
public class Hospital {
}
