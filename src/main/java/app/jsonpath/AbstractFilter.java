/*
 * Empty base type that lets filters inherit the Filter2 contract.
 */
package app.jsonpath;

public abstract class AbstractFilter implements Filter2 {
}
