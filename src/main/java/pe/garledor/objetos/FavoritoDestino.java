/*
 * Mutable holder for a saved destination: ten string fields, each with a plain getter and setter
 * that store whatever they receive, null included. A new instance starts with every field null,
 * and nothing here validates values or keeps related fields consistent with each other.
 */
package pe.garledor.objetos;

/**
 * Modelo para obtener los datos de un destino favorito
 */
public class FavoritoDestino {

	/**
	 * The street appears three ways, as this id, favoritodestino_callevalue and
	 * favoritodestino_calle; each is set on its own, so callers must keep them matching.
	 */
	private String favoritodestino_calleid;
	/**
	 * Kept as a String, so it can hold text such as "12-B" and is never parsed as a number here.
	 */
	private String favoritodestino_numerocalle;
	private String favoritodestino_referencia;
	/**
	 * Only the district id is stored; unlike FavoritoOrigen there is no district name field, so a
	 * name must be looked up elsewhere.
	 */
	private String favoritodestino_distritoid;
	private String favoritodestino_receptor;
	private String favoritodestino_personacontacto;
	/**
	 * Stored as text, so leading zeros or a plus sign are kept exactly as given.
	 */
	private String favoritodestino_celular;
	/**
	 * Optional part of the address; nothing here checks whether it is empty or null.
	 */
	private String favoritodestino_urbanizacion;
	private String favoritodestino_callevalue;
	private String favoritodestino_calle;
	
	public String getFavoritodestino_calleid() {
		return favoritodestino_calleid;
	}
	public void setFavoritodestino_calleid(String favoritodestino_calleid) {
		this.favoritodestino_calleid = favoritodestino_calleid;
	}
	public String getFavoritodestino_numerocalle() {
		return favoritodestino_numerocalle;
	}
	public void setFavoritodestino_numerocalle(String favoritodestino_numerocalle) {
		this.favoritodestino_numerocalle = favoritodestino_numerocalle;
	}
	public String getFavoritodestino_referencia() {
		return favoritodestino_referencia;
	}
	public void setFavoritodestino_referencia(String favoritodestino_referencia) {
		this.favoritodestino_referencia = favoritodestino_referencia;
	}
	public String getFavoritodestino_distritoid() {
		return favoritodestino_distritoid;
	}
	public void setFavoritodestino_distritoid(String favoritodestino_distritoid) {
		this.favoritodestino_distritoid = favoritodestino_distritoid;
	}
	public String getFavoritodestino_receptor() {
		return favoritodestino_receptor;
	}
	public void setFavoritodestino_receptor(String favoritodestino_receptor) {
		this.favoritodestino_receptor = favoritodestino_receptor;
	}
	public String getFavoritodestino_personacontacto() {
		return favoritodestino_personacontacto;
	}
	public void setFavoritodestino_personacontacto(
			String favoritodestino_personacontacto) {
		this.favoritodestino_personacontacto = favoritodestino_personacontacto;
	}
	public String getFavoritodestino_celular() {
		return favoritodestino_celular;
	}
	public void setFavoritodestino_celular(String favoritodestino_celular) {
		this.favoritodestino_celular = favoritodestino_celular;
	}
	public String getFavoritodestino_urbanizacion() {
		return favoritodestino_urbanizacion;
	}
	public void setFavoritodestino_urbanizacion(String favoritodestino_urbanizacion) {
		this.favoritodestino_urbanizacion = favoritodestino_urbanizacion;
	}
	public String getFavoritodestino_callevalue() {
		return favoritodestino_callevalue;
	}
	public void setFavoritodestino_callevalue(String favoritodestino_callevalue) {
		this.favoritodestino_callevalue = favoritodestino_callevalue;
	}
	public String getFavoritodestino_calle() {
		return favoritodestino_calle;
	}
	public void setFavoritodestino_calle(String favoritodestino_calle) {
		this.favoritodestino_calle = favoritodestino_calle;
	}
	 	
}
