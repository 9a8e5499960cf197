/*
 * Mutable holder for a saved origin: eight string fields with plain getters and setters that store
 * values as given, null included. It keeps both a district id and a district name, plus
 * coordinates, and a new instance starts with all fields null.
 */
package pe.garledor.objetos;

/**
 * Modelo para obtener los datos de un origen favorito
 */
public class FavoritoOrigen {
	private String favoritoorigen_calle;
	private String favoritoorigen_numerocalle;
	private String favoritoorigen_referencia;
	/**
	 * Id and name of the district are separate fields set independently, so nothing ensures they
	 * refer to the same district.
	 */
	private String favoritoorigen_distritoid;
	private String favoritoorigen_distrito;
	private String favoritoorigen_emisor;
	/**
	 * Coordinates are kept as strings, so callers must parse them into numbers; no format or range
	 * is checked here.
	 */
	private String favoritoorigen_latitud;
	private String favoritoorigen_longitud;		
	
	public String getFavoritoorigen_calle() {
		return favoritoorigen_calle;
	}
	public void setFavoritoorigen_calle(String favoritoorigen_calle) {
		this.favoritoorigen_calle = favoritoorigen_calle;
	}
	public String getFavoritoorigen_numerocalle() {
		return favoritoorigen_numerocalle;
	}
	public void setFavoritoorigen_numerocalle(String favoritoorigen_numerocalle) {
		this.favoritoorigen_numerocalle = favoritoorigen_numerocalle;
	}
	public String getFavoritoorigen_referencia() {
		return favoritoorigen_referencia;
	}
	public void setFavoritoorigen_referencia(String favoritoorigen_referencia) {
		this.favoritoorigen_referencia = favoritoorigen_referencia;
	}
	public String getFavoritoorigen_distritoid() {
		return favoritoorigen_distritoid;
	}
	public void setFavoritoorigen_distritoid(String favoritoorigen_distritoid) {
		this.favoritoorigen_distritoid = favoritoorigen_distritoid;
	}
	public String getFavoritoorigen_distrito() {
		return favoritoorigen_distrito;
	}
	public void setFavoritoorigen_distrito(String favoritoorigen_distrito) {
		this.favoritoorigen_distrito = favoritoorigen_distrito;
	}
	public String getFavoritoorigen_emisor() {
		return favoritoorigen_emisor;
	}
	public void setFavoritoorigen_emisor(String favoritoorigen_emisor) {
		this.favoritoorigen_emisor = favoritoorigen_emisor;
	}
	public String getFavoritoorigen_latitud() {
		return favoritoorigen_latitud;
	}
	public void setFavoritoorigen_latitud(String favoritoorigen_latitud) {
		this.favoritoorigen_latitud = favoritoorigen_latitud;
	}
	public String getFavoritoorigen_longitud() {
		return favoritoorigen_longitud;
	}
	public void setFavoritoorigen_longitud(String favoritoorigen_longitud) {
		this.favoritoorigen_longitud = favoritoorigen_longitud;
	}		
}
