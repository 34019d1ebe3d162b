/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.qualevik.glide.person;

public class DataBindingInfo {
}
