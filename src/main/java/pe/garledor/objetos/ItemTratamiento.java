/*
 * Treatment entry holding the treatment, date, state and time as four strings, filled either
 * through the full constructor or the setters.
 */
package pe.garledor.objetos;

/**
 * Modelo de Itemtratamiento
 */
public class ItemTratamiento {
	
	private String tratamiento;
	/**
	 * Date and time live in separate string fields and are never parsed or combined here.
	 */
	private String fecha;
	private String estado;
	private String hora;

	/**
	 * Leaves every field null until the setters run.
	 */
	public ItemTratamiento() {
		
	}
	
	public ItemTratamiento(String tratamiento, String fecha, String estado, String hora){
		this.tratamiento = tratamiento;
		this.fecha = fecha;
		this.estado = estado;
		this.hora = hora;
	}
	
	public void setTratamiento(String t){
		tratamiento = t;
	}
	
	public String getTratamiento(){
		return tratamiento;
	}
	
	public void setFecha(String f){
		fecha = f;
	}
	
	public String getFecha(){
		return fecha;
	}
	
	public void setEstado(String e){
		estado = e;
	}
	
	public String getEstado(){
		return estado;
	}

	public void setHora(String h){
		hora = h;
	}
	public String getHora(){
		return hora;
	}
}
