package com.prinevia.dept.event;

/**
 * Posted when a debt was saved, so the screens listing debts reload.
 */
public class ChangeSuccessEvent {
}
