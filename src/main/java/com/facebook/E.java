package com.facebook;

/**
 * Receives a Graph request's response.
 */
public interface E {
    void a(O response);
}
