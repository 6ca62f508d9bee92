package com.alsavia.career.Model;

/**
 * One "troll" item of the home response. Nothing reads its fields yet.
 */
public class TrollsResult {
}
