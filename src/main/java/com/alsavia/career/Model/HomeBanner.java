package com.alsavia.career.Model;

/**
 * One banner of the home response. Nothing reads its fields yet.
 */
public class HomeBanner {
}
