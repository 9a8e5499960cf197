/*
 * District record with id, name and a state string; toString returns only the name, so anything
 * that prints the object shows just the name, while toString2 appends the id after a space.
 */
package pe.garledor.objetos;

/**
 * Modelo de distrito
 */
public class Distrito {
	private String distrito_id;
	private String distrito_nombre;
	private String distrito_estado;
	
	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public Distrito(){
		
	}
	
	public Distrito(String nombre, String id){
		this.distrito_nombre = nombre;
		setDistrito_id(id);
	}
	
	public String getDistrito_nombre() {
		return distrito_nombre;
	}

	public String getDistrito_id() {
		return distrito_id;
	}
	
	public String toString(){
		return distrito_nombre;
	}
	
	public String toString2(){
		return distrito_nombre+" "+getDistrito_id();
	}

	public String getDistrito_estado() {
		return distrito_estado;
	}

	public void setDistrito_estado(String distrito_estado) {
		this.distrito_estado = distrito_estado;
	}

	public void setDistrito_nombre(String distrito_nombre) {
		this.distrito_nombre = distrito_nombre;
	}

	public void setDistrito_id(String distrito_id) {
		this.distrito_id = distrito_id;
	}
}
