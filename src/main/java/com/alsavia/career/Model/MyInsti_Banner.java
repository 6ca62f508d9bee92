package com.alsavia.career.Model;

/**
 * One institute banner. Nothing reads its fields yet.
 */
public class MyInsti_Banner {
}
