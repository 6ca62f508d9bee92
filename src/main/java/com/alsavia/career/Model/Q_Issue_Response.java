package com.alsavia.career.Model;

/**
 * Reply of a question issue report. Nothing reads its fields.
 */
public class Q_Issue_Response {
}
