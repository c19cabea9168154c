/*
 * Distinguishes float models from quantized ones; allValues returns values().
 */
package tflite;

public enum ModelType{
    FLOAT,
    QUANTIZED;

   ModelType() {

   }

   public static final ModelType[] allValues(){
       return values();
   }
}
