package com.alsavia.career.Model;

/**
 * One parent-subject summary of a practice summary. Nothing reads its fields yet.
 */
public class PracticeSummery_Parent {
}
