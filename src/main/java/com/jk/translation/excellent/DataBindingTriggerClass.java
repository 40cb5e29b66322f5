/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.jk.translation.excellent;

public class DataBindingTriggerClass {
}
