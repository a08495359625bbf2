/*
 * An empty public class declaring no fields, methods or constructors.
 */
package com.mitatec.utils;

public class UseReadTransporter {}
