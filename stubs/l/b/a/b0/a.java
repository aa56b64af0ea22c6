package l.b.a.b0;

import com.badlogic.gdx.utils.Array;

/** Stands in for the renamed libGDX Array: the real Array with its size mirrored in b. */
public class a<T> extends Array<T> {
    /**
     * Holds the size as of the last overridden mutator below; a direct write to the public size
     * field leaves it stale.
     */
    public int b;

    public void e(T v) { add(v); }
    public void f(Array<? extends T> v) { addAll(v); }
    @SuppressWarnings("unchecked")
    public void i(T... v) { addAll(v); }
    public boolean q(T v, boolean identity) { return contains(v, identity); }
    public int s(T v, boolean identity) { return indexOf(v, identity); }
    public T x(int i) { return removeIndex(i); }
    public boolean z(T v, boolean identity) { return removeValue(v, identity); }
    public void F() { shuffle(); }
    public T v() { return random(); }

    @Override public void add(T v) { super.add(v); b = size; }
    @Override public void add(T v1, T v2) { super.add(v1, v2); b = size; }
    @Override public void add(T v1, T v2, T v3) { super.add(v1, v2, v3); b = size; }
    @Override public void add(T v1, T v2, T v3, T v4) { super.add(v1, v2, v3, v4); b = size; }
    @Override public void addAll(T[] v, int start, int count) { super.addAll(v, start, count); b = size; }
    @Override public void insert(int i, T v) { super.insert(i, v); b = size; }
    @Override public void insertRange(int i, int count) { super.insertRange(i, count); b = size; }
    @Override public T removeIndex(int i) { T v = super.removeIndex(i); b = size; return v; }
    @Override public void removeRange(int start, int end) { super.removeRange(start, end); b = size; }
    @Override public T pop() { T v = super.pop(); b = size; return v; }
    @Override public void clear() { super.clear(); b = size; }
    @Override public void truncate(int n) { super.truncate(n); b = size; }
    @Override public T[] setSize(int n) { T[] v = super.setSize(n); b = size; return v; }
}
