/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.prinevia.dept.event;

public class OaidEvent {
}
