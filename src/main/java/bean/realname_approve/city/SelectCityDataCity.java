/*
 * Holds city entries split across 22 list fields, one per letter from A to Z except I, O, U and V,
 * each with a plain getter and setter and no other logic. Nothing here fills, sorts or checks the
 * lists, so whatever code builds or deserializes this object decides which entries land in which
 * field. Java serialization of an instance works only if the List objects held and their
 * SelectCityBean elements are themselves serializable.
 */
package bean.realname_approve.city;

import java.io.Serializable;
import java.util.List;

/**
 * FileName  SelectCityDataCity
 * 省市列表bean SelectCityDataCity类  按首字母分组
 */
public class SelectCityDataCity implements Serializable{

    /**
     * Every letter field starts as null and stays null until its setter runs, so readers must
     * treat null, and not just an empty list, as a group with no entries.
     */
    private List<SelectCityBean> A;
    private List<SelectCityBean> B;
    private List<SelectCityBean> C;
    private List<SelectCityBean> D;
    private List<SelectCityBean> E;
    private List<SelectCityBean> F;
    private List<SelectCityBean> G;
    private List<SelectCityBean> H;
    private List<SelectCityBean> J;
    private List<SelectCityBean> K;
    private List<SelectCityBean> L;
    private List<SelectCityBean> M;
    private List<SelectCityBean> N;
    private List<SelectCityBean> P;
    private List<SelectCityBean> Q;
    private List<SelectCityBean> R;
    private List<SelectCityBean> S;
    private List<SelectCityBean> T;
    private List<SelectCityBean> W;
    private List<SelectCityBean> X;
    private List<SelectCityBean> Y;
    private List<SelectCityBean> Z;

    /**
     * Returns the stored list object itself rather than a copy, so edits a caller makes to it
     * change this object's state; the other getters behave the same way.
     */
    public List<SelectCityBean> getA() {
        return A;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through getA; passing null
     * puts the field back to its unset state, and every other setter works alike.
     */
    public void setA(List<SelectCityBean> A) {
        this.A = A;
    }

    public List<SelectCityBean> getB() {
        return B;
    }

    public void setB(List<SelectCityBean> B) {
        this.B = B;
    }

    public List<SelectCityBean> getC() {
        return C;
    }

    public void setC(List<SelectCityBean> C) {
        this.C = C;
    }

    public List<SelectCityBean> getD() {
        return D;
    }

    public void setD(List<SelectCityBean> D) {
        this.D = D;
    }

    public List<SelectCityBean> getE() {
        return E;
    }

    public void setE(List<SelectCityBean> E) {
        this.E = E;
    }

    public List<SelectCityBean> getF() {
        return F;
    }

    public void setF(List<SelectCityBean> F) {
        this.F = F;
    }

    public List<SelectCityBean> getG() {
        return G;
    }

    public void setG(List<SelectCityBean> G) {
        this.G = G;
    }

    public List<SelectCityBean> getH() {
        return H;
    }

    public void setH(List<SelectCityBean> H) {
        this.H = H;
    }

    public List<SelectCityBean> getJ() {
        return J;
    }

    public void setJ(List<SelectCityBean> J) {
        this.J = J;
    }

    public List<SelectCityBean> getK() {
        return K;
    }

    public void setK(List<SelectCityBean> K) {
        this.K = K;
    }

    public List<SelectCityBean> getL() {
        return L;
    }

    public void setL(List<SelectCityBean> L) {
        this.L = L;
    }

    public List<SelectCityBean> getM() {
        return M;
    }

    public void setM(List<SelectCityBean> M) {
        this.M = M;
    }

    public List<SelectCityBean> getN() {
        return N;
    }

    public void setN(List<SelectCityBean> N) {
        this.N = N;
    }

    public List<SelectCityBean> getP() {
        return P;
    }

    public void setP(List<SelectCityBean> P) {
        this.P = P;
    }

    public List<SelectCityBean> getQ() {
        return Q;
    }

    public void setQ(List<SelectCityBean> Q) {
        this.Q = Q;
    }

    public List<SelectCityBean> getR() {
        return R;
    }

    public void setR(List<SelectCityBean> R) {
        this.R = R;
    }

    public List<SelectCityBean> getS() {
        return S;
    }

    public void setS(List<SelectCityBean> S) {
        this.S = S;
    }

    public List<SelectCityBean> getT() {
        return T;
    }

    public void setT(List<SelectCityBean> T) {
        this.T = T;
    }

    public List<SelectCityBean> getW() {
        return W;
    }

    public void setW(List<SelectCityBean> W) {
        this.W = W;
    }

    public List<SelectCityBean> getX() {
        return X;
    }

    public void setX(List<SelectCityBean> X) {
        this.X = X;
    }

    public List<SelectCityBean> getY() {
        return Y;
    }

    public void setY(List<SelectCityBean> Y) {
        this.Y = Y;
    }

    /**
     * A key for I, O, U or V has no getter or setter here, so code that maps letters to fields
     * needs its own branch for them.
     */
    public List<SelectCityBean> getZ() {
        return Z;
    }

    public void setZ(List<SelectCityBean> Z) {
        this.Z = Z;
    }
}
