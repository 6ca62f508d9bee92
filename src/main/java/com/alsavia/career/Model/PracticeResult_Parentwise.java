package com.alsavia.career.Model;

/**
 * One parent-subject row of a practice summary. Nothing reads its fields yet.
 */
public class PracticeResult_Parentwise {
}
