/*
 * Declares an empty public class with no fields or methods.
 */
package uk.co.branedex.lr.obj;

public class RankObj {}
