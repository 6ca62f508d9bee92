package com.alsavia.career.Model;

/**
 * One exam of the rank list exam list. Nothing reads its fields yet.
 */
public class ExamListResult {
}
