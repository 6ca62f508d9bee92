package com.alsavia.career.Model;

/**
 * One exam of the expired exam list. Nothing reads its fields yet.
 */
public class TExamListResult {
}
