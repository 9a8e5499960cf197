/*
 * Street record holding ids and address parts as strings, with two text forms: toString builds a
 * display line from type, name, block, urbanization and district, while toString2 joins just name
 * and district.
 */
package pe.garledor.objetos;

/**
 * Modelo de calle
 */
public class Calle {
	
	private String urbanizacion;
	private String calle_id;
	private String calle_nombre;
	private String cities_id;
	private String distrito;
	private String cuadra;
	private String tipo;
	
	public Calle(String calle_id, String calle_nombre, String cities_id, String distrito, String urbanizacion, String cuadra, String tipo){
		this.calle_id = calle_id;
		this.calle_nombre = calle_nombre;
		this.cities_id = cities_id;
		this.distrito = distrito;
		setUrbanizacion(urbanizacion);
		this.cuadra = cuadra;
		this.tipo = tipo;
	}
	
	public String getCalle_id() {
		return calle_id;
	}
	
	public String getCalle_nombre() {
		return calle_nombre;
	}
	
	public String getCities_id() {
		return cities_id;
	}
	
	public String getDistrito() {
		return distrito;
	}

	public String getTipo() {
		return tipo;
	}

	public String getCuadra() {
		return cuadra;
	}
	
	/**
	 * Tipo, urbanizacion and cuadra are added only when non-null and non-empty; for example tipo
	 * "Av", name "Central", cuadra "5", empty urbanizacion and district "Norte" give "Av Central,
	 * cuadra 5, Norte".
	 */
	public String toString(){
		
		String urb = "";
		String cuad = "";
		String tipo = "";
		
		if(getTipo()!=null && !getTipo().equals("")){
			tipo = getTipo();
		}
		
		if(getUrbanizacion()!=null && !getUrbanizacion().equals("")){
			urb = ", "+getUrbanizacion();
		}
		
		if(getCuadra()!=null && !getCuadra().equals("")){
			cuad = ", cuadra "+cuadra;
		}
		
		// Name and district are concatenated unchecked, so a null prints as "null", and an empty
		// tipo leaves a leading space.
		return tipo+" "+calle_nombre+cuad+urb+", "+distrito;
	}
	
	public String toString2(){
		return calle_nombre+" "+distrito;
	}
	
	public String getUrbanizacion() {
		return urbanizacion;
	}

	public void setUrbanizacion(String urbanizacion) {
		this.urbanizacion = urbanizacion;
	}
}
