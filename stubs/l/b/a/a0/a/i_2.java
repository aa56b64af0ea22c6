// Stands in for libGDX scene2d Touchable (renamed).
package l.b.a.a0.a;

public enum i_2 { enabled, disabled, childrenOnly }
