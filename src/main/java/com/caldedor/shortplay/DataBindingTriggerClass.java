/*
 * Declares an empty public class with no fields or methods.
 */
package com.caldedor.shortplay;

public class DataBindingTriggerClass {

}
