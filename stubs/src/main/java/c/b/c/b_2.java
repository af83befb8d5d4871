/*
 * Stand-in for the Roku ECP client's device model (outside code that no registry serves).
 * Only the members the project calls, under the names it calls them: each getter has its setter.
 */
package c.b.c;

public class b_2 {
    private String v0;
    private String v1;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
    private String v6;
    private String v7;
    private String v8;
    private String v9;
    private String v10;
    private String v11;
    private String v12;
    private String v13;
    private String v14;
    private String v15;
    private String v16;
    private String v17;
    private String v18;
    private String v19;
    private String v20;
    private String v21;
    private String v22;
    private String v23;
    private String v24;
    private String v25;
    private String v26;
    private String v27;
    private String v28;
    private String v29;
    private String v30;
    private String v31;
    private String v32;

    public String f() { return v0; }
    public void M(String value) { v0 = value; }
    public String C() { return v1; }
    public void j0(String value) { v1 = value; }
    public String t() { return v2; }
    public void a0(String value) { v2 = value; }
    public String c() { return v3; }
    public void J(String value) { v3 = value; }
    public String E() { return v4; }
    public void l0(String value) { v4 = value; }
    public String m() { return v5; }
    public void T(String value) { v5 = value; }
    public String l() { return v6; }
    public void S(String value) { v6 = value; }
    public String G() { return v7; }
    public void n0(String value) { v7 = value; }
    public String d() { return v8; }
    public void K(String value) { v8 = value; }
    public String n() { return v9; }
    public void U(String value) { v9 = value; }
    public String D() { return v10; }
    public void k0(String value) { v10 = value; }
    public String v() { return v11; }
    public void c0(String value) { v11 = value; }
    public String u() { return v12; }
    public void b0(String value) { v12 = value; }
    public String s() { return v13; }
    public void Z(String value) { v13 = value; }
    public String j() { return v14; }
    public void Q(String value) { v14 = value; }
    public String a() { return v15; }
    public void H(String value) { v15 = value; }
    public String k() { return v16; }
    public void R(String value) { v16 = value; }
    public String A() { return v17; }
    public void h0(String value) { v17 = value; }
    public String B() { return v18; }
    public void i0(String value) { v18 = value; }
    public String q() { return v19; }
    public void X(String value) { v19 = value; }
    public String z() { return v20; }
    public void g0(String value) { v20 = value; }
    public String x() { return v21; }
    public void e0(String value) { v21 = value; }
    public String w() { return v22; }
    public void d0(String value) { v22 = value; }
    public String b() { return v23; }
    public void I(String value) { v23 = value; }
    public String i() { return v24; }
    public void P(String value) { v24 = value; }
    public String r() { return v25; }
    public void Y(String value) { v25 = value; }
    public String F() { return v26; }
    public void m0(String value) { v26 = value; }
    public String o() { return v27; }
    public void V(String value) { v27 = value; }
    public String p() { return v28; }
    public void W(String value) { v28 = value; }
    public String y() { return v29; }
    public void f0(String value) { v29 = value; }
    public String e() { return v30; }
    public void L(String value) { v30 = value; }
    public String h() { return v31; }
    public void O(String value) { v31 = value; }
    public String g() { return v32; }
    public void N(String value) { v32 = value; }
}
