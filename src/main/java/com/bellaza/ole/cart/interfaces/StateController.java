/*
 * Contract for switching a view between its default and edit states.
 */
package com.bellaza.ole.cart.interfaces;

public interface StateController {

    void shodDefault();

    void showEditStatus();
}
